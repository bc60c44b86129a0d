/* Stand-in for the Adjust SDK's AdjustSessionSuccess (callback data); nothing is sent, so none is ever made. */
package com.adjust.sdk;

/**
 * No fields, unlike Adjust's class, which carries message, timestamp and adid.
 */
public class AdjustSessionSuccess {}
