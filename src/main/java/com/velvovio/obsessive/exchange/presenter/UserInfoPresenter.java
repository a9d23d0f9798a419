package com.velvovio.obsessive.exchange.presenter;

//设置
public interface UserInfoPresenter {
    //获取用户信息
    void getUserInfo(String requestTag);

    //基本设置
    void setUserInfo(String requestTag,String nickName,String avater,String sex,String birthday);
    //修改密码
    void updatePwd(String requestTag,String oldPw,String pw,String rePw,String message);
    //修改支付密码、已提现密码
    void updatePayPwd(String requestTag, String oldPw, String newPw);
    //获取关于我们链接
    void getAboutUrl();
    //上传文件
    void upLoadFile(String requestTag, String fileName);
}
