// Stand-in for the Weibo SDK 4.x (not served by any registry): what one share contains.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public MultiImageObject multiImageObject;
    public WebpageObject mediaObject;
}
