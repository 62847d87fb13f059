/*
 * A concrete subclass that passes its map straight to AbstractMapWrapper and adds nothing.
 */
package com.synevik.library;

import java.util.Map;

public class MapWrapper extends AbstractMapWrapper {
    public MapWrapper(Map map) {
        super(map);
    }
}
