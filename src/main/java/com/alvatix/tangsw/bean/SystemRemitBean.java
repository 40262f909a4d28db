/*
 * Holds a start amount as int, an end amount, give amount, title and give score as Strings, and a
 * checked flag.
 */
package com.alvatix.tangsw.bean;

public class SystemRemitBean {

    /**
     * The only numeric field; as an int it defaults to 0 rather than null, so an unset start
     * amount cannot be told apart from an explicit 0.
     */
    private int StartAmount;
    private String EndAmount;
    private String GiveAmount;
    private String Titie;
    private String GiveScore;

    /**
     * Primitive boolean, so it starts false; the accessor pair is isChecked and setChecked, which
     * JavaBeans tools read as a property named checked.
     */
    private boolean isChecked;

    public int getStartAmount() {
        return StartAmount;
    }

    public void setStartAmount(int startAmount) {
        StartAmount = startAmount;
    }

    public String getEndAmount() {
        return EndAmount;
    }

    public void setEndAmount(String endAmount) {
        EndAmount = endAmount;
    }

    public String getGiveAmount() {
        return GiveAmount;
    }

    public String getGiveScore() {
        return GiveScore;
    }

    public void setGiveAmount(String giveAmount) {
        GiveAmount = giveAmount;
    }

    public String getTitie() {
        return Titie;
    }

    public void setTitie(String titie) {
        Titie = titie;
    }


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void getGiveScore(String GiveScore) {
    }
}
