/*
 * Holds the intercom's emotion cards two levels down: getData first, then getEmotionCards.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * Mood match cards of the intercom.
 */
public class MoodMatchBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<EmotionCardsBean> emotionCards;

        public List<EmotionCardsBean> getEmotionCards() {
            return emotionCards;
        }

        /**
         * One card with title, description, avatar and background, all as strings. There are no
         * setters or constructor arguments, so a card is only filled from outside this class.
         */
        public static class EmotionCardsBean {
            private String title;
            private String desc;
            private String avatar;
            private String background;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getBackground() {
                return background;
            }
        }
    }
}
