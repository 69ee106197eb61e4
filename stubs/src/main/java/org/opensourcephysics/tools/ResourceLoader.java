/*
 * Stand-in for the simulation framework's ResourceLoader: finds a resource on the class path,
 * as given or under one of the added search paths.
 */
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String _path) { if (!searchPaths.contains(_path)) searchPaths.add(_path); }

  /** The resource's URL, or null where it is found nowhere. */
  public static URL getResource(String _path) {
    String path = _path.startsWith("/") ? _path.substring(1) : _path;
    ClassLoader loader = ResourceLoader.class.getClassLoader();
    URL url = loader.getResource(path);
    for (int i=0; url==null && i<searchPaths.size(); i++) url = loader.getResource(searchPaths.get(i)+path);
    return url;
  }
}
