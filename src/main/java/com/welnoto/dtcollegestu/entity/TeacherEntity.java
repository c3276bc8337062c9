package com.welnoto.dtcollegestu.entity;

/**
 * 老师 (teacstugen/querystutea "datas"): a teacher's user row in the address book.
 */
public class TeacherEntity extends StudentEntity {
}
