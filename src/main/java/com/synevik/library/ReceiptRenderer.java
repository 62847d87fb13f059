/*
 * Turns an estimate into a receipt, either as a bitmap or as text. renderReceipt picks a pixel
 * size string from the estimate's options and passes it to estimate.m. It then evaluates a
 * template read from the app's assets, renders the result at 576 pixels wide, and scales the
 * bitmap to the requested width. describeSale hands text output to the EstimateReceiptBuilder.
 * renderBitmap and renderText simply forward to these two.
 */
package com.synevik.library;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptRenderer {
    public final Context context;
    public final EstimateReceiptBuilder textCommands;

    public ReceiptRenderer(Context context, EstimateReceiptBuilder textCommands) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(textCommands, "textCommands");
        this.context = context;
        this.textCommands = textCommands;
    }

    public final Bitmap renderReceipt(EstimateInfo estimate, int width) {
        try {
            Bitmap bitmap;
            Intrinsics.checkNotNullParameter(estimate, "estimate");
            EstimateOptions options = estimate.a();
            String size = options.e();
            // The j() value picks the row: at most 60 gives 31, 33 or 36px for small, medium or
            // any other size, and above 60 gives 26, 29 or 32px. For example, j() = 80 with size
            // "medium" gives "29px".
            estimate.m(estimate.a().j() <= 60 ? Intrinsics.areEqual(size, "small") ? "31px" : Intrinsics.areEqual(size, "medium") ? "33px" : "36px" : Intrinsics.areEqual(size, "small") ? "26px" : Intrinsics.areEqual(size, "medium") ? "29px" : "32px");
            InputStream stream = this.context.getAssets().open("themes/receipt-template.chtml");
            Intrinsics.checkNotNullExpressionValue(stream, "context.assets.open(\"the\u2026/receipt-template.chtml\")");
            String template = StreamUtilsKt.readText$default(stream, null, 1, null);
            EvalContext evalContext = new EvalContext();
            evalContext.g(template);
            evalContext.R("list", new String[]{"apples", "bananas", "carrots", "durian"});
            // Renders at a fixed width of 576. Only a u03.a result carries a bitmap, so any other
            // result makes the method return null.
            u03<Bitmap> result = new v03().a(this.context, evalContext.toString(), 576);
            if (result instanceof u03.a) {
                BitmapScaler bitmapScaler = new BitmapScaler();
                Object value = ((u03.a) result).a();
                Intrinsics.checkNotNull(value);
                // The 576-wide bitmap is then scaled by BitmapScaler.c to the requested width.
                bitmap = bitmapScaler.c((Bitmap) value, width);
            } else {
                bitmap = null;
            }
            return bitmap;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final String describeSale(EstimateInfo saleEstimate, int width) {
        Intrinsics.checkNotNullParameter(saleEstimate, "saleEstimate");
        return this.textCommands.buildEstimateWithWidth(saleEstimate, width);
    }

    /** renderReceipt under the name EstimatePrintService calls it by. */
    public final Bitmap renderBitmap(EstimateInfo estimate, int width) {
        return renderReceipt(estimate, width);
    }

    /** describeSale under the name EstimatePrintService calls it by. */
    public final String renderText(EstimateInfo estimate, int charactersPerLine) {
        return describeSale(estimate, charactersPerLine);
    }

    // Rethrows checked exceptions (e.g. from opening the asset) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
