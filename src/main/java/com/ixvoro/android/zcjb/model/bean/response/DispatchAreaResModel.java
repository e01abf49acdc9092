/*
 * Binds the dispatch-area reply. Jackson fills the public voList field by name, and each entry
 * holds dispatchRange and notDispatchRange strings.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

public class DispatchAreaResModel extends BizResponse {
    public List<DispatchArea> voList;

    public static class DispatchArea {
        public String dispatchRange;
        public String notDispatchRange;
    }
}
