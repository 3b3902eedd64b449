// Stand-in for the CSJ ad SDK: one express ad. render() gives a plain solid placeholder view of the
// slot's express size (dp); it reports a show once the view is on screen and a click on a tap.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TTNativeExpressAd {
    /** The stand-in's ads open a landing page; none is a download (type 4). */
    private static final int INTERACTION_TYPE_LANDING_PAGE = 3;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final Context context;
    private final Handler handler;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context, Handler handler, AdSlot slot) {
        this.context = context;
        this.handler = handler;
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_LANDING_PAGE;
    }

    /** Never called back: no stand-in ad is a download. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The stand-in's ads carry no dislike reasons, so neither dislike style is ever offered. */
    public List<FilterWord> getFilterWords() {
        return new ArrayList<>();
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        handler.post(() -> {
            float density = context.getResources().getDisplayMetrics().density;
            int width = (int) (slot.getExpressViewAcceptedWidth() * density);
            int height = (int) (slot.getExpressViewAcceptedHeight() * density);
            view = new View(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            view.setBackgroundColor(Color.rgb(255, 193, 7));
            view.setOnClickListener(v -> listener.onAdClicked(v, getInteractionType()));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    handler.post(() -> listener.onAdShow(v, getInteractionType()));
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onRenderSuccess(view, width, height);
        });
    }

    /** Shows the rendered view as a pop-up over the activity; closing it reports onAdDismiss. */
    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
        dialog.show();
    }
}
