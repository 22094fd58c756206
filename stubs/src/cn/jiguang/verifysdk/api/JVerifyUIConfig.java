// Stand-in for the JVerification SDK (not served by any registry): the look of the auth page. The
// stand-in never shows that page, so the builder only keeps the chain going.
package cn.jiguang.verifysdk.api;

import android.view.View;

public class JVerifyUIConfig {
    public static class Builder {
        public Builder setAuthBGImgPath(String path) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setNavReturnImgPath(String path) { return this; }
        public Builder setStatusBarColorWithNav(boolean withNav) { return this; }
        public Builder setLogoImgPath(String path) { return this; }
        public Builder setLogoWidth(int width) { return this; }
        public Builder setLogoHeight(int height) { return this; }
        public Builder setLogoOffsetY(int offsetY) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberSize(int size) { return this; }
        public Builder setNumFieldOffsetY(int offsetY) { return this; }
        public Builder setLogBtnImgPath(String path) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnOffsetY(int offsetY) { return this; }
        public Builder setLogBtnWidth(int width) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setSloganTextColor(int color) { return this; }
        public Builder setSloganOffsetY(int offsetY) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setPrivacyOffsetY(int offsetY) { return this; }
        public Builder setPrivacyText(String start, String and1, String and2, String end) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int clauseColor) { return this; }
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) { return this; }

        /**
         * The config built here holds none of the values set above, while in the SDK those values
         * shape the auth page.
         */
        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
