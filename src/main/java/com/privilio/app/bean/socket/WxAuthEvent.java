/*
 * Declares an empty class with no fields or methods.
 */
package com.privilio.app.bean.socket;

public class WxAuthEvent {
}
