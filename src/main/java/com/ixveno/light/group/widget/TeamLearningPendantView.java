/*
 * Shows up to four round avatars above a text line with a learner count. Each constructor inflates
 * the same layout and collects the four slot containers and their images in matching order,
 * indices 0 to 3. setImageUrl hides every slot, then shows and loads one slot per url. setCount
 * rewrites the count text.
 */
package com.ixveno.light.group.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeamLearningPendantView extends RelativeLayout {
    /**
     * Indexed in step with itemLayouts, so image i sits inside container i.
     */
    List<CircleImageView> circleImages;
    List<RelativeLayout> itemLayouts;
    TextView countView;
    Context context;
    public TeamLearningPendantView(Context context) {
        super(context);
        // Stored before initViews, because the inflate call uses it.
        this.context = context;
        initViews();
    }

    public TeamLearningPendantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public TeamLearningPendantView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        circleImages = new ArrayList<>();
        itemLayouts = new ArrayList<>();
        View view = inflate(context, R.layout.layout_learning_pendant, this);
        circleImages.add(view.findViewById(R.id.iv_first));
        circleImages.add(view.findViewById(R.id.iv_second));
        circleImages.add(view.findViewById(R.id.iv_third));
        circleImages.add(view.findViewById(R.id.iv_forth));
        itemLayouts.add(view.findViewById(R.id.rl_first));
        itemLayouts.add(view.findViewById(R.id.rl_second));
        itemLayouts.add(view.findViewById(R.id.rl_third));
        itemLayouts.add(view.findViewById(R.id.rl_forth));
        countView = view.findViewById(R.id.tv);
    }

    public void setCount(int count) {
        // For example, 12 becomes "12人正在学习".
        countView.setText(count + "人正在学习");
    }

    public void setImageUrl(String[] urls) {
        int count = urls.length;
        // Hiding all four first clears slots left from an earlier, longer call; for example, 4
        // urls and then 2 leaves slots 2 and 3 hidden.
        for (int i = 0; i < 4; i++) {
            itemLayouts.get(i).setVisibility(GONE);
        }
        for (int i = 0; i < count; i++) {
            itemLayouts.get(i).setVisibility(VISIBLE);
            // Loads each url into its slot at 34dp square, using the application context.
            ImageLoadUtils.loadImageView(getContext().getApplicationContext(), urls[i], circleImages.get(i), ScreenUtils.dip2px(getContext(), 34.0F), ScreenUtils.dip2px(getContext(), 34.0F));
        }
    }
}
