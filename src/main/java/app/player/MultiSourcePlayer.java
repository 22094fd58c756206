package app.player;

import app.media.AutoQualityMedia;
import app.media.StsSource;
import app.media.StsVidMedia;
import app.media.VidMedia;

/** 在Player基础上提供了多种资源定位方式的播放器 */
public interface MultiSourcePlayer extends Player {
    /** 设置vid数据源
     * @param vidSource 视频播放信息 */
    void setDataSource(VidMedia vidSource);
    /** 设置sts数据源
     * @param stsSource sts数据源 */
    void setDataSource(StsSource stsSource);
    /** 设置sts数据源
     * @param stsMedia sts的播放信息 */
    void setDataSource(StsVidMedia stsMedia);
    /** 按码率自动选择的URL
     * @param autoQualityUrlSource 自动码率播放信息 */
    void setDataSource(AutoQualityMedia autoQualityUrlSource);
}
