/* Stand-in for the Baidu map SDK's BMapManager (not served by any registry): only declared by the app. */
package com.baidu.mapapi;

public class BMapManager {
}
