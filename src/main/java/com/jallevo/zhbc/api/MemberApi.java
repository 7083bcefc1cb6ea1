/*
 * Static factories that each set up a RequestBuilder with an endpoint, a model class and query
 * parameters for member accounts, notices, comments and collections, then return the built Request
 * without sending it. Private helpers take a type string, and the public wrappers differ only in
 * the fixed value they pass. The verification-code flows share state through AppCache.
 * sendPhoneCode and sendEmailCode attach listeners that store the Set-Cookie value.
 * registerAccount, updatePassword, updatePhone and updateEmail read that value when they are
 * built, so the code request must finish before any of them is built.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.request.QueryParam;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.lscframe.request.RequestHeader;
import com.jallevo.zhbc.app.AppCache;
import com.jallevo.zhbc.model.BaseModel;
import com.jallevo.zhbc.model.CollectListModel;
import com.jallevo.zhbc.model.CommentListModel;
import com.jallevo.zhbc.model.LoginInfoModel;
import com.jallevo.zhbc.model.MsgDetailModel;
import com.jallevo.zhbc.model.MsgListModel;
import com.jallevo.zhbc.model.UserInfoModel;

/**
 * 会员系统相关的API
 */
public class MemberApi {

    /**
     * 构建获取短信验证码请求
     * @param phone 用户电话
     */
    public static Request sendPhoneCode(String phone) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/fg/app/send.do");
        builder.setModelClass(BaseModel.class);
        builder.addQueryParam(new QueryParam("phone", phone));
        // Attaches PhoneCodeCookieCallback as the header listener, so the Set-Cookie value of this
        // response is stored in AppCache; registerAccount, updatePassword and updatePhone later
        // send that cookie back along with the code the user entered.
        builder.setHeader(new RequestHeader("", "", new PhoneCodeCookieCallback()));

        return builder.build();
    }

    /**
     * 构建获取会员消息列表请求
     * @param account 会员账号
     * @param index 起始号码
     */
    public static Request getNoticeMessages(String account, final int index) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/member/getnoticemymember.do");
        builder.setModelClass(MsgListModel.class);
        builder.addQueryParam(new QueryParam("account", account));
        builder.addQueryParam(new QueryParam("index", index));
        // Page size is fixed at 10 rows, and index is passed through unchanged, so the caller
        // decides how it advances from page to page; the comment and collection lists below use
        // the same scheme.
        builder.addQueryParam(new QueryParam("rows", 10));

        return builder.build();
    }

    /**
     * 构建获取会员评论列表请求
     * @param account 会员ID
     * @param commentType 评论类型
     * @param index 起始号码
     */
    private static Request getMemberComments(String account, final int index, String commentType) {
        // Shared by getMemberBookComments, getMemberJournalComments and getMemberImageComments,
        // which differ only in the commentType they pass; note that index comes before commentType
        // in this signature.
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/member/getcommentsbymember.do");
        builder.setModelClass(CommentListModel.class);
        builder.addQueryParam(new QueryParam("account", account));
        // book 书评, journal 期刊, showimg 图片
        builder.addQueryParam(new QueryParam("commentType", commentType));
        // 起始号码
        builder.addQueryParam(new QueryParam("index", index));
        // 行数
        builder.addQueryParam(new QueryParam("rows", 10));

        return builder.build();
    }

    /**
     * 构建获取邮箱验证码请求
     * @param phone 账号
     * @param email 邮箱
     */
    public static Request sendEmailCode(String phone, String email) {
        RequestBuilder builder = new RequestBuilder();

        // Same endpoint as sendPhoneCode; the extra email parameter is the only difference in the
        // query.
        builder.setUrl("http://www.publisher.example/fg/app/send.do");
        builder.setModelClass(BaseModel.class);
        builder.addQueryParam(new QueryParam("phone", phone));
        builder.addQueryParam(new QueryParam("email", email));
        // Installs EmailCodeCookieCallback, which stores the cookie through the same
        // AppCache.setCaptchaCookie call the phone callback uses; updateEmail reads it back from
        // there.
        builder.setHeader(new RequestHeader("", "", new EmailCodeCookieCallback()));

        return builder.build();
    }

    /**
     * 构建注册请求
     * @param phone 用户电话
     * @param password 密码
     * @param phoneCode 短信验证码
     */
    public static Request registerAccount(String phone, String password, String phoneCode) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/fg/app/save.do");
        builder.setModelClass(LoginInfoModel.class);
        builder.addQueryParam(new QueryParam("phone", phone));
        // phoneCode is the code from the SMS that sendPhoneCode requested; it is checked together
        // with the cookie attached below.
        builder.addQueryParam(new QueryParam("phoneCode", phoneCode));
        builder.addQueryParam(new QueryParam("password", password));
        // hostname is fixed to the site's own host, the same value login sends.
        builder.addQueryParam(new QueryParam("hostname", "www.publisher.example"));
        // The cookie is read from AppCache while this request is built, not when it is sent, so
        // building it before the sendPhoneCode response has delivered its Set-Cookie header sends
        // whatever AppCache held before that response.
        builder.setHeader(new RequestHeader("Cookie", AppCache.getCaptchaCookie()));

        // Logs only whether a cookie is present, never the cookie itself.
        LSCLog.logDebug("AppConfig.getSandCaptchaCookie() set=" + (AppCache.getCaptchaCookie() != null));

        return builder.build();
    }

    /**
     * 构建获取未读消息数请求
     * @param account 当前ID
     */
    public static Request getUnreadNoticeCount(final String account) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/member/getnotreadnoticenum.do");
        builder.setModelClass(BaseModel.class);
        // Only the account is sent; the count comes back in the plain BaseModel rather than a
        // dedicated model.
        builder.addQueryParam(new QueryParam("account", account));

        return builder.build();
    }

    /**
     * 构建获取书评请求
     * @param account 当前ID
     * @param index 起始号码
     */
    public static Request getMemberBookComments(String account, int index) {
        // Delegates with commentType book; account, index and the 10-row page size are handled by
        // getMemberComments.
        return getMemberComments(account, index, "book");
    }

    /**
     * 构建获取会员收藏列表请求
     * @param account 会员ID
     * @param type 文章类型
     * @param index 起始号码
     */
    private static Request getMemberCollections(String account, int index, String type) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/member/getMembercollectionByType.do");
        builder.setModelClass(CollectListModel.class);
        builder.addQueryParam(new QueryParam("account", account));
        // The category goes out as type here, while saveMemberCollection names its category
        // parameter collectiontype; this helper serves the book, journal and bookcomment list
        // wrappers.
        builder.addQueryParam(new QueryParam("type", type));
        builder.addQueryParam(new QueryParam("index", index));
        builder.addQueryParam(new QueryParam("rows", 10));

        return builder.build();
    }

    /**
     * 构建登录请求
     * @param account 用户account
     * @param password 密码
     */
    public static Request login(String account, String password) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/fg/app/login.do");
        builder.setModelClass(LoginInfoModel.class);
        // The account argument is sent under the parameter name username; unlike the code-based
        // flows, login attaches no cookie header.
        builder.addQueryParam(new QueryParam("username", account));
        builder.addQueryParam(new QueryParam("password", password));
        builder.addQueryParam(new QueryParam("hostname", "www.publisher.example"));

        return builder.build();
    }

    /**
     * 构建修改密码请求
     * @param phone 用户电话
     * @param phoneCode 短信验证码
     * @param password 密码
     */
    public static Request updatePassword(String phone, String phoneCode, String password) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/fg/app/updatepwd.do");
        builder.setModelClass(BaseModel.class);
        builder.addQueryParam(new QueryParam("phone", phone));
        builder.addQueryParam(new QueryParam("phoneCode", phoneCode));
        builder.addQueryParam(new QueryParam("password", password));
        // Pairs phoneCode with the cookie captured by an earlier sendPhoneCode response, read from
        // AppCache as this request is built.
        builder.setHeader(new RequestHeader("Cookie", AppCache.getCaptchaCookie()));

        return builder.build();
    }

    /**
     * 构建获取消息详情请求
     * @param noticeId 消息id
     */
    public static Request getNoticeDetail(final String noticeId) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/member/getnoticeinfo.do");
        builder.setModelClass(MsgDetailModel.class);
        // The id is sent as noticeid, in lower case, the same key markNoticeRead uses.
        builder.addQueryParam(new QueryParam("noticeid", noticeId));

        return builder.build();
    }

    /**
     * 构建获取期刊评论列表请求
     * @param account 当前ID
     * @param index 起始号码
     */
    public static Request getMemberJournalComments(String account, int index) {
        // Delegates with commentType journal, paging 10 rows from index.
        return getMemberComments(account, index, "journal");
    }

    /**
     * 构建标记消息已读请求
     * @param noticeId 消息id
     * @param account 当前ID
     */
    public static Request markNoticeRead(String noticeId, String account) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/member/updatereadnotice.do");
        // Uses MsgDetailModel, the same model class as getNoticeDetail.
        builder.setModelClass(MsgDetailModel.class);
        builder.addQueryParam(new QueryParam("noticeid", noticeId));
        builder.addQueryParam(new QueryParam("account", account));

        return builder.build();
    }

    /**
     * 构建修改手机号码请求
     * @param account 原手机号
     * @param phone 新手机号
     * @param phoneCode 短信验证码
     */
    public static Request updatePhone(String account, String phone, String phoneCode) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/fg/app/update.do");
        builder.setModelClass(BaseModel.class);
        // The account argument goes out as oldPhone and phone as newPhone; the cookie header comes
        // from AppCache as in the other code-checked requests.
        builder.addQueryParam(new QueryParam("oldPhone", account));
        builder.addQueryParam(new QueryParam("newPhone", phone));
        builder.addQueryParam(new QueryParam("phoneCode", phoneCode));
        builder.setHeader(new RequestHeader("Cookie", AppCache.getCaptchaCookie()));

        return builder.build();
    }

    /**
     * 构建获取用户信息请求
     * @param account 当前ID
     */
    public static Request getMemberInfo(String account) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/member/getmemberinfo.do");
        builder.setModelClass(UserInfoModel.class);
        builder.addQueryParam(new QueryParam("account", account));

        return builder.build();
    }

    /**
     * 构建获取图片评论列表请求
     * @param account 当前ID
     * @param index 起始号码
     */
    public static Request getMemberImageComments(String account, int index) {
        // Image comments use the commentType value showimg.
        return getMemberComments(account, index, "showimg");
    }

    /**
     * 构建保存图书收藏请求
     * @param account 当前ID
     * @param objId 收藏对象ID
     */
    public static Request saveBookCollection(String account, String objId) {
        // Delegates with collectionType book; saveJournalCollection is the only other caller and
        // passes journal.
        return saveMemberCollection(account, objId, "book");
    }

    /**
     * 构建修改邮箱请求
     * @param account 用户账号
     * @param email 新邮箱
     * @param emailCode 邮箱验证码
     */
    public static Request updateEmail(String account, String email, String emailCode) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/fg/app/update_email.do");
        builder.setModelClass(BaseModel.class);
        // The account argument is sent under the parameter name phone.
        builder.addQueryParam(new QueryParam("phone", account));
        builder.addQueryParam(new QueryParam("email", email));
        builder.addQueryParam(new QueryParam("emailCode", emailCode));
        // emailCode is paired with the cookie that EmailCodeCookieCallback stored after
        // sendEmailCode; building this first sends whatever AppCache held before.
        builder.setHeader(new RequestHeader("Cookie", AppCache.getCaptchaCookie()));

        return builder.build();
    }

    /**
     * 构建修改用户信息请求
     * @param account 当前ID
     */
    public static Request updateMemberInfo(String account) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/member/update.do");
        builder.setModelClass(UserInfoModel.class);
        builder.addQueryParam(new QueryParam("account", account));

        return builder.build();
    }

    /**
     * 构建获取书籍收藏列表请求
     * @param account 会员ID
     * @param index 起始号码
     */
    public static Request getMemberBookCollections(String account, final int index) {
        // Book collections are listed with type book, 10 rows from index.
        return getMemberCollections(account, index, "book");
    }

    /**
     * 构建保存期刊收藏请求
     * @param account 当前ID
     * @param objId 收藏对象ID
     */
    public static Request saveJournalCollection(String account, String objId) {
        return saveMemberCollection(account, objId, "journal");
    }

    /**
     * 构建保存收藏请求
     * @param account 会员ID
     * @param objId 收藏对象ID
     * @param collectionType 收藏类型
     */
    private static Request saveMemberCollection(String account, String objId, String collectionType) {
        RequestBuilder builder = new RequestBuilder();

        // This uses the membercollection path, as checkIsCollected does, rather than the member
        // path the list and delete requests use.
        builder.setUrl("http://www.publisher.example/zhsj/app/membercollection/savemembercollection.do");
        builder.setModelClass(BaseModel.class);
        builder.addQueryParam(new QueryParam("account", account));
        // book 图书 journal 期刊
        builder.addQueryParam(new QueryParam("collectiontype", collectionType));
        // objid names the item being collected within the chosen category.
        builder.addQueryParam(new QueryParam("objid", objId));

        return builder.build();
    }

    /**
     * 构建删除会员收藏请求
     * @param collectionIds 收藏id列表
     */
    public static Request deleteMemberCollections(String collectionIds) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/member/deleteMembercollectionByCollectionid.do");
        builder.setModelClass(BaseModel.class);
        // collectionIds is sent as a single string, so several ids must be joined by the caller
        // before they are passed in.
        builder.addQueryParam(new QueryParam("collectionids", collectionIds));

        return builder.build();
    }

    /**
     * 构建获取期刊收藏列表请求
     * @param account 会员ID
     * @param index 起始号码
     */
    public static Request getMemberJournalCollections(String account, int index) {
        // Journal collections are listed with type journal, 10 rows from index.
        return getMemberCollections(account, index, "journal");
    }

    /**
     * 构建检验是否已收藏请求
     * @param account 会员ID
     * @param objId 收藏对象ID
     */
    public static Request checkIsCollected(String account, String objId) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/membercollection/checkiscollect.do");
        builder.setModelClass(BaseModel.class);
        builder.addQueryParam(new QueryParam("account", account));
        // No category is sent, so only account and objid identify the collection being checked.
        builder.addQueryParam(new QueryParam("objid", objId));

        return builder.build();
    }

    /**
     * 构建获取书评收藏列表请求
     * @param account 会员ID
     * @param index 起始号码
     */
    public static Request getMemberBookCommentCollections(String account, final int index) {
        // Book-comment collections use the type value bookcomment; this class has no save wrapper
        // for that category.
        return getMemberCollections(account, index, "bookcomment");
    }
}
