package com.ixveno.light.post.bean;

/**
 * The hot-topic answer read without a type filter; same shape as HotTopicBO.
 */
public class TopicHotBean extends HotTopicBO {
}
