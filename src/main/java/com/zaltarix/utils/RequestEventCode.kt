/*
 * Integer event codes that identify IOTP requests such as login, the device list and CRUD
 * operations, registration, the video token and alarm setup. All values lie in the 0x4000xxxx
 * range and are distinct. 0x40000009–0x4000000F are not assigned, so registration starts at
 * 0x40000010.
 */
package com.zaltarix.utils

object RequestEventCode {

    const val IOTP_USERLOGIN = 0x40000001 //登录

    const val IOTP_DEVICE_GETLIST = 0x40000002 //获取设备列表

    const val IOTP_DEVICE_GETHOSTANDKEY = 0x40000003 //获取mqtt服务器地址和mqtt验证pwd

    const val IOTP_DEVICE_SINGLE = 0x40000004 //根据ID获取设备详情

    const val IOTP_DEVICE_ADD = 0x40000005 //设备添加

    const val IOTP_DEVICE_DEL = 0x40000006 //设备删除

    const val IOTP_DEVICE_EDIT = 0x40000007 //设备编辑

    const val IOTP_PARTS_GETLIST = 0x40000008 //获取设备配件列表

    const val IOTP_REGISTER_OBTAIN_VERIFICATION = 0x40000010 // 注册获取验证码

    const val IOTP_REGISTER_CHECK_VERIFICATION = 0x40000011 // 注册校验验证码

    const val IOTP_REGISTER_ACCOUNT = 0x40000012 //注册账号

    const val IOTP_GET_TOKEN = 0x40000013 //获取视频token

    const val IOTP_DEVICE_STIO_ALARM = 0x40000014 //设置报警


}
