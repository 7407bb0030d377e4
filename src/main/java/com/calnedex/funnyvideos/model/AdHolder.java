/*
 * Pairs two VideoItem references, firstAd and secondAd, in public fields with no logic.
 */
package com.calnedex.funnyvideos.model;

public class AdHolder
{
    public VideoItem firstAd, secondAd;
}
