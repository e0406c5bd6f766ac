// Stand-in for the simulation library's video capture tool: nothing is captured here.
package org.colos.ejs.library.utils;

public class VideoUtil {}
