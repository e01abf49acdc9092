/*
 * Checks how MessageFactory turns TIM messages into typed messages, using custom to wrap a JSON
 * string as a message's single custom element. Menu and background messages are picked by a Type
 * that matches exactly, and unknown types or unparsable JSON give null. A location element
 * followed by an image gives a location message. An article message renders as a card when its
 * Articles string parses to one article, and as a card list otherwise.
 */
package com.ixvoro.android.discovery.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.TIMCustomElem;
import com.tencent.TIMImageElem;
import com.tencent.TIMLocationElem;
import com.tencent.TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {

    private static TIMMessage custom(String json) {
        TIMMessage m = new TIMMessage();
        TIMCustomElem e = new TIMCustomElem();
        // Encoded as UTF-8 so that the Chinese text in the article JSON reaches the factory
        // intact.
        e.setData(json.getBytes(StandardCharsets.UTF_8));
        m.addElement(e);
        return m;
    }

    @Test
    public void factoryPicksTheMessageKind() {
        assertEquals("latest", ((MenuMessage) MessageFactory.getMessage(custom("{\"Type\":\"menu\",\"EventKey\":\"latest\"}"))).eventKey);
        assertTrue(MessageFactory.getMessage(custom("{\"Type\":\"background\"}")) instanceof BackgroundMessage);
        // the type is matched exactly; unknown types and broken JSON give nothing
        assertNull(MessageFactory.getMessage(custom("{\"Type\":\"Menu\"}")));
        assertNull(MessageFactory.getMessage(custom("not json")));

        // a location with its snapshot picture has two elements
        TIMMessage location = new TIMMessage();
        TIMLocationElem loc = new TIMLocationElem();
        loc.setDesc("朝阳一部|建国路88号");
        location.addElement(loc);
        location.addElement(new TIMImageElem());
        assertTrue(MessageFactory.getMessage(location) instanceof LocationMessage);
    }

    @Test
    public void articleCountDecidesCardOrList() {
        // Articles is itself a JSON string holding an array, hence the doubled escaping; a single
        // entry gives a card whose summary is the article title.
        String one = "{\"Type\":\"article\",\"Articles\":\"[{\\\"title\\\":\\\"周报\\\",\\\"textLink\\\":\\\"http://x/1\\\"}]\"}";
        ArticleMessage single = (ArticleMessage) MessageFactory.getMessage(custom(one));
        assertEquals("周报", single.getSummary());
        assertEquals(com.ixvoro.android.discovery.ui.chat.ChatAdapter.RenderType.MESSAGE_TYPE_CARD, single.getRenderType());
        // An Articles value that does not parse is not a single article, so the list render type
        // is chosen.
        ArticleMessage broken = (ArticleMessage) MessageFactory.getMessage(custom("{\"Type\":\"article\",\"Articles\":\"x\"}"));
        assertEquals(com.ixvoro.android.discovery.ui.chat.ChatAdapter.RenderType.MESSAGE_TYPE_CARD_LIST, broken.getRenderType());
    }

    @Test
    public void articleMessageWithoutArticlesHasAnEmptySummary() {
        ArticleMessage none = (ArticleMessage) MessageFactory.getMessage(custom("{\"Type\":\"article\"}"));
        // With no Articles field, the summary is an empty string rather than null.
        assertEquals("", none.getSummary());
    }
}
