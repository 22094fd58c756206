package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Mood match cards of the intercom.
 */
public class MoodMatchBean extends BaseBean {

    public static class DataBean {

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
