// Stand-in for the DCloud uni-app runtime's feature base class: the runtime loads a feature by the
// name in assets/data/dcloud_properties.xml, calls init once and execute for each JS call.
package io.dcloud.common.DHInterface;

import org.json.JSONArray;

public abstract class BaseFeature {
    public String execute(IWebview pWebview, String action, JSONArray args) {
        return null;
    }

    public void init(AbsMgr pMgr, String pAppid) {
    }

    public void dispose(String appid) {
    }

    public void onResume() {
    }
}
