/*
 * Carries the feedback text in one string field, set by setContent.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Feedback text.
 */
public class FeedBackParams extends BaseHttpParam {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
