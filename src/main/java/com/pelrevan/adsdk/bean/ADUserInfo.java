/*
 * The player an ad is loaded for; it carries nothing yet.
 */
package com.pelrevan.adsdk.bean;

public class ADUserInfo {
}
