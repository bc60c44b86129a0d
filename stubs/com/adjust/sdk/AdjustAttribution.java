/* Stand-in for the Adjust SDK's AdjustAttribution (callback data); nothing is sent, so none is ever made. */
package com.adjust.sdk;

/**
 * No fields, unlike Adjust's class, which carries tracker and campaign details.
 */
public class AdjustAttribution {}
