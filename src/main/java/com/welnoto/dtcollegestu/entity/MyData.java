package com.welnoto.dtcollegestu.entity;

/**
 * 个人信息 (teaclass/personalinfor, user/getuserbyphone): the user's profile row, read from resultBody.
 */
public class MyData extends StudentEntity {
}
