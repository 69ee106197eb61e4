/*
 * Plain stand-in for the simulation framework's video tool: this stand-in records no video.
 */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
