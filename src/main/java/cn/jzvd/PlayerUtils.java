package cn.jzvd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

/**
 * JZUtils plus the network checks the players make before streaming and the few player helpers
 * the app's players call.
 */
public class PlayerUtils extends JZUtils {

    public static boolean isHttpVideo(String url) {
        return url.startsWith("http");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Fades the view in (shown at once, then to full opacity) or out (to transparent, then given
     * the visibility) over 300 ms, cancelling any fade still running.
     */
    public static void viewVisibilityAlpha(View view, int visibility) {
        view.animate().cancel();
        if (visibility == View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(300);
        } else {
            view.animate().alpha(0f).setDuration(300).withEndAction(() -> view.setVisibility(visibility));
        }
    }

    /**
     * Shows the video's length (in seconds) as the player's total time before playback gives it.
     */
    public static void setTotalDuration(Jzvd player, int seconds) {
        player.totalTimeTextView.setText(stringForTime(seconds * 1000L));
    }

    /**
     * Keeps the video's file size (bytes) on the player, under the tag R.id.jz_video_size.
     */
    public static void setVideoSize(Jzvd player, long bytes) {
        player.setTag(R.id.jz_video_size, bytes);
    }

    /**
     * Moves the player into container in place of the view with the given id there, and leaves a
     * copy of the player (same id and source) in the parent it left.
     */
    public static void attachToContainer(Jzvd player, ViewGroup container, int id) {
        View old = container.findViewById(id);
        if (old == player) {
            return;
        }
        ViewGroup parent = (ViewGroup) player.getParent();
        parent.removeView(player);
        player.cloneAJzvd(parent);
        ViewGroup oldParent = (ViewGroup) old.getParent();
        int index = oldParent.indexOfChild(old);
        oldParent.removeView(old);
        oldParent.addView(player, index, old.getLayoutParams());
    }
}
