package tp.player;

import java.util.HashMap;

public abstract class UrlSchemes {
    public static final HashMap schemes;

    static {

        HashMap map = new HashMap();
        schemes = map;
        map.put("http://", 0);
        map.put("https://", 1);
        map.put("rtmp://", 2);
        schemes.put("webrtc://", 3);
        schemes.put("file://", 4);
        schemes.put("/", 4);
    }
}
