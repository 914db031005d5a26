/*
 * Plain data holder for one parking order: identifiers, fee amounts, pay type and status codes,
 * times, car number and reward figures, exposed only through getters and setters with no checks or
 * derived values. Reference-typed fields such as Long, Double and Integer stay null when never
 * set, while the int fields read as 0, so for those an absent value and a zero look the same.
 */
package com.garrovia.ld.dahuangfeng.model;

public class ParkingOrderModel {

    private Long id;
    private String orderno;
    private Long parkingid;
    private Long userid;
    /**
     * Fee amounts are Double, so they can be null and carry floating-point rounding; callers doing
     * arithmetic must check for null before unboxing.
     */
    private Double totalfee;
    private Double actualfee;
    /**
     * A primitive int, so an order with no pay type reads as 0; this class gives no meaning to any
     * particular number.
     */
    private int paytype;
    private Double discount;
    private Double balance;
    private Long couponid;
    /**
     * Also a plain int code that defaults to 0; no range is checked anywhere here.
     */
    private int status;
    /**
     * Time fields are nullable Long values that this class never converts or compares.
     */
    private Long ordertime;
    private Long arrivetime;
    private String carno;
    private int complaint;//投诉数量
    private Long savingtime;//节省时长
    private int integral;//奖励的积分
    private Long closetime;//订单完成时间
    private Long estarrivetime;//预计到达时间
    /**
     * Unlike complaint and integral, these two counts are Integer, so they can be null when
     * absent.
     */
    private Integer averageparkingtime;//平均停车时间
    private Integer reducecarbonemission;//减少碳排放量
    private String forginorderno;//关联单号

    /**
     * Returns the boxed value; unboxing it into an int throws NullPointerException when it was
     * never set.
     */
    public Integer getAverageparkingtime() {
        return averageparkingtime;
    }

    public void setAverageparkingtime(Integer averageparkingtime) {
        this.averageparkingtime = averageparkingtime;
    }

    public Integer getReducecarbonemission() {
        return reducecarbonemission;
    }

    public void setReducecarbonemission(Integer reducecarbonemission) {
        this.reducecarbonemission = reducecarbonemission;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public Long getParkingid() {
        return parkingid;
    }

    public void setParkingid(Long parkingid) {
        this.parkingid = parkingid;
    }

    public Long getUserid() {
        return userid;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }

    public Double getTotalfee() {
        return totalfee;
    }

    public void setTotalfee(Double totalfee) {
        this.totalfee = totalfee;
    }

    public Double getActualfee() {
        return actualfee;
    }

    public void setActualfee(Double actualfee) {
        this.actualfee = actualfee;
    }

    /**
     * Returns 0 when never assigned, because the backing field is a primitive int.
     */
    public int getPaytype() {
        return paytype;
    }

    /**
     * Accepts any int; nothing limits it to known pay types.
     */
    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Long getCouponid() {
        return couponid;
    }

    public void setCouponid(Long couponid) {
        this.couponid = couponid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(Long ordertime) {
        this.ordertime = ordertime;
    }

    public Long getArrivetime() {
        return arrivetime;
    }

    public void setArrivetime(Long arrivetime) {
        this.arrivetime = arrivetime;
    }

    public Long getEstarrivetime() {
        return estarrivetime;
    }

    public void setEstarrivetime(Long estarrivetime) {
        this.estarrivetime = estarrivetime;
    }

    public String getCarno() {
        return carno;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public int getComplaint() {
        return complaint;
    }

    public void setComplaint(int complaint) {
        this.complaint = complaint;
    }

    public Long getSavingtime() {
        return savingtime;
    }

    public void setSavingtime(Long savingtime) {
        this.savingtime = savingtime;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public Long getClosetime() {
        return closetime;
    }

    public void setClosetime(Long closetime) {
        this.closetime = closetime;
    }

    public String getForginorderno() {
        return forginorderno;
    }

    public void setForginorderno(String forginorderno) {
        this.forginorderno = forginorderno;
    }
}
