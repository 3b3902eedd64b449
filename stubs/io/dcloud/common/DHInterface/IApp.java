// Stand-in for the DCloud uni-app runtime's running app.
package io.dcloud.common.DHInterface;

public interface IApp {
}
