/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.calnedex.funnyvideos.fragment;

class VideoListStub {}
