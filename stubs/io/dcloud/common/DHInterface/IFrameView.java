// Stand-in for the DCloud uni-app runtime's frame that holds a webview.
package io.dcloud.common.DHInterface;

public interface IFrameView {
    IApp obtainApp();
}
