// Stand-in for the DCloud uni-app runtime's system event listener type.
package io.dcloud.common.DHInterface;

public interface ISysEventListener {
}
