/*
 * Holds the endpoint path names used for server requests, with one constant per operation: time
 * sync, batch read and write, single and multiple blob writes, session, logout, attachments,
 * client IP, logistics, WeChat auth and two payment services. Interface fields are implicitly
 * public static final, so callers read them as TCAspx.ASPX_READ.
 */
package takecare.net.data;

public interface TCAspx {
    String ASPX_TIME = "Libra.Web.AppSync.AppSyncNow.aspx";            // 获取服务器时间
    String ASPX_WRITE = "Libra.Web.Api.ApiBatchWrite.aspx";            // 批量写入数据
    String ASPX_READ = "Libra.Web.AppSync.AppSyncBatchReadData2.aspx"; // 读取数据
    String ASPX_IP = "get_client_ip.php";                              // 获取外网IP
    String ASPX_ALIPAY = "Libra.Alipay.Web.AddBill.aspx";              // 阿里支付
    String ASPX_LOGISTICS = "index";                                   // 物流信息
    String ASPX_LOGOUT = "Libra.Web.Authentication.Logout.aspx";       // 登出
    String ASPX_SESSION = "Libra.Web.Authentication.GetSession.aspx";  // 获取SessionID
    String ASPX_WECHAT_AUTH = "weixinauth.aspx";                       // 微信认证
    String ASPX_FILE = "Libra.Web.Businesses.Attachments.GetFile.aspx";// 获取附件文件
    String ASPX_WECHAT_PAY = "Libra.Weixin.Pay.Web.UnifiedOrder.aspx";// 微信支付
    String ASPX_BLOB = "Libra.Web.Api.ApiWriteBlob.aspx";             // 写入二进制
    String ASPX_BLOBS = "Libra.Web.Api.ApiWriteBlobs.aspx";           // 写入多个二进制
}
