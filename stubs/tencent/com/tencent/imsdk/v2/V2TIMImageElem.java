// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.ImageElement;
import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    final ImageElement element;

    V2TIMImageElem(ImageElement element) {
        this.element = element;
    }

    public String getPath() {
        return element.path;
    }

    /** The original, thumbnail and large image; the stand-in scales nothing, so all three are the sent file. */
    public List<V2TIMImage> getImageList() {
        List<V2TIMImage> list = new ArrayList<>();
        for (int type = V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIM_IMAGE_TYPE_LARGE; type++) {
            list.add(new V2TIMImage(element, type));
        }
        return list;
    }

    public static class V2TIMImage {
        final ImageElement element;
        final int type;

        V2TIMImage(ImageElement element, int type) {
            this.element = element;
            this.type = type;
        }

        public String getUUID() {
            return element.uuid;
        }

        public int getType() {
            return type;
        }

        public int getSize() {
            return element.size;
        }

        public int getWidth() {
            return element.width;
        }

        public int getHeight() {
            return element.height;
        }

        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            download(element.path, path, callback);
        }
    }
}
