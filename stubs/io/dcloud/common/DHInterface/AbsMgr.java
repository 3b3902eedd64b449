// Stand-in for the DCloud uni-app runtime's manager handed to a feature's init.
package io.dcloud.common.DHInterface;

public abstract class AbsMgr {
}
