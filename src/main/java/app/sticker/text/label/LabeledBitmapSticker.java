package app.sticker.text.label;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.ixveno.light.post.utils.sticker.BitmapSticker;

/**
 * A bitmap sticker with a line of text drawn across its middle, such as a sample cover title.
 */
public class LabeledBitmapSticker extends BitmapSticker {
    private final String label;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabeledBitmapSticker(Drawable drawable, String label) {
        super(drawable);
        this.label = label;
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The text is sized to a fifth of the sticker's height and drawn with the sticker's matrix, so
     * it moves, scales and turns with it.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        labelPaint.setTextSize(getHeight() / 5f);
        canvas.save();
        canvas.concat(getMatrix());
        canvas.drawText(label, getWidth() / 2f, (getHeight() - labelPaint.ascent() - labelPaint.descent()) / 2f, labelPaint);
        canvas.restore();
    }
}
