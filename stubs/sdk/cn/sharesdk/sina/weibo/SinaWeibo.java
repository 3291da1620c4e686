/* Stand-in for ShareSDK's SinaWeibo platform (not served by any registry): only its name is used; the
   stand-in never shares to it. */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
