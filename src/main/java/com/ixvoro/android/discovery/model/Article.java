package com.ixvoro.android.discovery.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One article of an article message or of a search result: title, summary, picture and link.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Article {
    public String title;
    public String desc;
    public String imgLink;
    public String textLink;
}
