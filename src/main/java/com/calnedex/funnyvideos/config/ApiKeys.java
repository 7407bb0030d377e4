/*
 * Keeps one public, mutable static string that any code may read or reassign.
 */
package com.calnedex.funnyvideos.config;

public class ApiKeys {
    public static String playerVideoId = "_oEA18Y8gM0";
}
