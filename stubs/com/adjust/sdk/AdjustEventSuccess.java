/* Stand-in for the Adjust SDK's AdjustEventSuccess (callback data); nothing is sent, so none is ever made. */
package com.adjust.sdk;

/**
 * No fields, unlike Adjust's class, which carries message, timestamp, adid and event token.
 */
public class AdjustEventSuccess {}
