package app.net.model;

/**
 * 服务返回结果基类
 */
public class ResultBase {
	/**
	 * 服务是否连接或返回异常
	 */
	public boolean succeeded = false;

	/**
	 * 服务返回错误码，为空表示无错误
	 */
	public String errorCode = "";

}
