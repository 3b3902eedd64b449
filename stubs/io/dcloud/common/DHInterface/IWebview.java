// Stand-in for the DCloud uni-app runtime's webview: the page whose JS called the feature.
package io.dcloud.common.DHInterface;

import android.app.Activity;
import android.content.Context;

public interface IWebview {
    Activity getActivity();

    Context getContext();

    IFrameView obtainFrameView();
}
