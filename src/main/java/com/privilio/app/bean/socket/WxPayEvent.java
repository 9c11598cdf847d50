/*
 * Declares a class whose only member is a private path string with no accessor.
 */
package com.privilio.app.bean.socket;

public class WxPayEvent {
   private String path;
}
