package dz.teacher.droodz;

/**
 * The children of "CurrentAffairsCatII" whose "menuid" is the "CategoryId" extra, shown as
 * PSCCurentAffairsDateActivityII shows its own; back opens PSCCurrentAffairesDateIIIActivity.
 */
public class PSCCurentAffairsMonthsII extends PSCCurentAffairsDateActivityII {
    public PSCCurentAffairsMonthsII() {
        node = "CurrentAffairsCatII";
        backTo = PSCCurrentAffairesDateIIIActivity.class;
    }
}
