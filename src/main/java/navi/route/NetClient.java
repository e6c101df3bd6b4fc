/*
 * Static wrappers over NetUtil POST and GET that return the response's raw bytes, or null when
 * NetUtil returns no response; exceptions propagate.
 */
package navi.route;

import com.didi.hawaii.net.NetUtil;

public class NetClient {
	public static byte[] post(String url, byte []data) throws Exception {
		NetUtil.NetResponse response = NetUtil.doPost(url, data);
		if (response == null)
			return null;
		return response.bytResponse;
	}
	
	public static byte[] get(String url) throws Exception {
		NetUtil.NetResponse response = NetUtil.doGet(url);
		if (response == null)
			return null;
		return response.bytResponse;
	}
}
