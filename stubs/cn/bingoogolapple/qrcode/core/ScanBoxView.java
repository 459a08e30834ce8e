// Stand-in for the BGA QR scanner's scan box: a square frame with the tip text under it, drawn while shown.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint text = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String tipText;

    public ScanBoxView(Context context, String tipText) {
        super(context);
        this.tipText = tipText;
        float density = getResources().getDisplayMetrics().density;
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2 * density);
        frame.setColor(Color.WHITE);
        text.setColor(Color.WHITE);
        text.setTextSize(14 * density);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only a plain square outline, two thirds of the shorter side, with the tip under
        // it; the library's scan box also draws a mask, corners and scan line.
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        float left = (getWidth() - side) / 2f, top = (getHeight() - side) / 2f;
        canvas.drawRect(left, top, left + side, top + side, frame);
        if (tipText == null || side <= 0) return;
        StaticLayout tip = StaticLayout.Builder.obtain(tipText, 0, tipText.length(), text, side)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        canvas.save();
        canvas.translate(left, top + side + text.getTextSize());
        tip.draw(canvas);
        canvas.restore();
    }
}
