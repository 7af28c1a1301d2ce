/*
 * Plain holder for a media URL, its MIME type and request headers.
 */
package player.core;

import java.util.ArrayList;
import java.util.Map;

/**
 * 数据源信息
 */
public final class DataSourceInfo {

    public String url;
    public String mimeType;
    public ArrayList headerList;
    public Map headerMap;
}
