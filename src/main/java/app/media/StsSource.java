package app.media;

/**
 * Source authorised by STS credentials, for MultiSourcePlayer.setDataSource.
 */
public class StsSource extends MediaBase {
}
