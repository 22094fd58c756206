package com.ixveno.light.adapter.notice;

/**
 * The detail lines of a paid-live notice card; shown like the other notice cards.
 */
public class NoticePayLiveTipAdapter extends NoticeTipAdapter {
}
