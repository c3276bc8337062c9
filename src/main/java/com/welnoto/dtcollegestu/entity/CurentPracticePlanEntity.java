package com.welnoto.dtcollegestu.entity;

import java.util.List;

/**
 * 当前实习计划 (dginterprogramgen/rundgInterprogram, queryoneseainterprogram): the fields of a
 * practice plan and the list of its policies.
 */
public class CurentPracticePlanEntity extends PracticePlanEntity {
    private List<PoList> poList;

    public List<PoList> getPoList() {
        return poList;
    }

    public void setPoList(List<PoList> poList) {
        this.poList = poList;
    }

    /** One policy of the plan. */
    public static class PoList extends PracticePlanPolicyEntity {
    }
}
