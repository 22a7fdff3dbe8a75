/*
 * Resolves a kinship phrase joined by "的", such as "爸爸的哥哥", into the comma-joined set of terms it
 * denotes from the speaker "我", and also resolves the reverse: what that relative calls the
 * speaker. Both resolvers walk the phrase one term at a time, keeping a working set that starts as
 * "我". At each step, expandTerms looks up every member of the set in relationTable at the column
 * of the step's term. stripSelf then drops "我" when the term's gender does not match the given
 * gender. An empty set at any step ends the walk with "不存在这种关系".
 */
package app.kinship;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class RelationResolver {

    /**
     * 称谓索引
     * */
    private static final int INDEX_HUSBAND = 2;         //丈夫(2)
    private static final int INDEX_WIFE = 3;            //妻子(3)

    /**
     * 称谓(共10个)
     * */
    public final String[] termKeys = new String[]{"爸爸","妈妈","丈夫","妻子","儿子","女儿","哥哥",
            "弟弟","姐姐","妹妹"};

    //各称谓对应的反向称谓(男性)
    public final String[] primaryLinks = new String[]{"儿子","儿子","","丈夫","爸爸","爸爸","弟弟",
            "哥哥","弟弟","哥哥"};

    //各称谓对应的反向称谓(女性)
    public final String[] secondaryLinks = new String[]{"女儿","女儿","妻子","","妈妈","妈妈",
            "妹妹","姐姐","妹妹","姐姐"};

    /**
     * Each key is a relative as seen from "我"; slot i of its row holds what that relative's
     * termKeys[i] is to "我". A slot may list several comma-joined candidates, or be "" when no
     * such relation exists (a father has no husband).
     */
    public final Map<String,String[]> relationTable = new HashMap<String, String[]>();

    //关系表=[("爸爸","妈妈","丈夫","妻子","儿子","女儿","哥哥","弟弟","姐姐", "妹妹")]

    public RelationResolver(){
        // The "我" row maps each column to termKeys itself, so the first lookup of a walk returns
        // the term unchanged.
        relationTable.put("我",new String[]{"爸爸","妈妈","丈夫","妻子","儿子","女儿","哥哥",
                "弟弟","姐姐","妹妹"});

        // A sibling slot can contain "我" among the candidates, for example 爸爸 + 儿子 gives
        // "哥哥,我,弟弟"; stripSelf removes "我" later when the gender does not fit.
        relationTable.put("爸爸",new String[]{"爷爷","奶奶","","妈妈","哥哥,我,弟弟","姐姐,我,妹妹",
                "伯父","叔叔","姑妈","姑妈"});
        relationTable.put("妈妈",new String[]{"外公","外婆","爸爸","","哥哥,我,弟弟","姐姐,我,妹妹",
                "大舅","小舅","大姨妈","小姨妈"});

        relationTable.put("丈夫",new String[]{"公公","婆婆","","我","儿子","女儿","大伯子","小叔子",
                "大姑子","小姑子"});
        relationTable.put("妻子",new String[]{"岳父","岳母","我","","儿子","女儿","大舅子","小舅子",
                "大姨子","小姨子"});

        relationTable.put("儿子",new String[]{"我","我","","儿媳","孙子","孙女","儿子","儿子","女儿",
                "女儿"});
        relationTable.put("女儿",new String[]{"我","我","女婿","","外孙","外孙女","儿子","儿子","女儿",
                "女儿"});

        relationTable.put("哥哥",new String[]{"爸爸","妈妈","","嫂子","侄子","侄女","哥哥","哥哥,我,弟弟",
                "姐姐","姐姐,我,妹妹"});
        relationTable.put("弟弟",new String[]{"爸爸","妈妈","","弟妹","侄子","侄女","哥哥,我,弟弟","弟弟",
                "姐姐,我,妹妹","妹妹"});
        relationTable.put("姐姐",new String[]{"爸爸","妈妈","姐夫","","侄子","侄女","哥哥","哥哥,我,弟弟",
                "姐姐","姐姐,我,妹妹"});
        relationTable.put("妹妹",new String[]{"爸爸","妈妈","妹夫","","侄子","侄女","哥哥,我,弟弟","弟弟",
                "姐姐,我,妹妹","妹妹"});

        relationTable.put("爷爷",new String[]{"曾祖父","曾祖母","","奶奶","伯父,爸爸,叔叔","姑妈","爷爷","爷爷","姑奶奶","姑奶奶"});
        relationTable.put("奶奶",new String[]{"外曾祖父","外曾祖母","爷爷","","伯父,爸爸,叔叔","姑妈","舅公","舅公","姨奶奶","姨奶奶"});

        relationTable.put("伯父",new String[]{"爷爷","奶奶","","伯母","堂哥,堂弟","堂姐,堂妹","伯父","伯父,爸爸,叔叔","姑妈","姑妈"});
        relationTable.put("叔叔",new String[]{"爷爷","奶奶","","叔母","堂哥,堂弟","堂姐,堂妹","伯父,爸爸,叔叔","叔叔","姑妈","姑妈"});

        relationTable.put("姑妈",new String[]{"爷爷","奶奶","姑父","","表哥,表弟","表姐,表妹","伯父,爸爸,叔叔","伯父,叔叔","姑妈","姑妈"});

        relationTable.put("外公",new String[]{"外曾祖父","外曾祖母","","外婆","大舅,小舅","大姨妈,妈妈,小姨妈","外公","外公","外姑婆","外姑婆"});
        relationTable.put("外婆",new String[]{"外曾外祖父","外曾外祖母","外公","","大舅,小舅","大姨妈,妈妈,小姨妈","外舅公","外舅公","外姨婆","外姨婆"});

        relationTable.put("大舅",new String[]{"外公","外婆","","舅妈","表哥,表弟","表姐,表妹","大舅","大舅,小舅","大姨妈","大姨妈,妈妈,小姨妈"});
        relationTable.put("小舅",new String[]{"外公","外婆","","舅妈","表哥,表弟","表姐,表妹","大舅,小舅","舅舅","大姨妈,妈妈,小姨妈","姨妈"});

        relationTable.put("大姨妈",new String[]{"外公","外婆","姨夫","","表哥,表弟","表姐,表妹","大舅","大舅,小舅","大姨妈","大姨妈,小姨妈"});
        relationTable.put("小姨妈",new String[]{"外公","外婆","姨夫","","表哥,表弟","表姐,表妹","大舅,小舅","舅舅","大姨妈,小姨妈","姨妈"});


        relationTable.put("大伯子",new String[]{"公公","婆婆","","嫂子","侄子","侄女","大伯子","大伯子,丈夫,小叔子","大姑子","大姑子,小姑子"});
        relationTable.put("小叔子",new String[]{"公公","婆婆","","弟妹","侄子","侄女","大伯子,丈夫,小叔子","小叔子","大姑子,小姑子","小姑子"});

        relationTable.put("大姑子",new String[]{"公公","婆婆","大姑夫","","外甥","外甥女","大伯子","大伯子,丈夫,小叔子","大姑子","大姑子,小姑子"});
        relationTable.put("小姑子",new String[]{"公公","婆婆","小姑夫","","外甥","外甥女","大伯子,丈夫,小叔子","小叔子","大姑子,小姑子","小姑子"});

        relationTable.put("公公",new String[]{"祖公","祖婆","","婆婆","大伯子,丈夫,小叔子","大姑子,小姑子","伯公父","叔公父","姑婆母","姑婆母"});
        relationTable.put("婆婆",new String[]{"外祖公","外祖婆","公公","","大伯子,丈夫,小叔子","大姑子,小姑子","舅公父","舅公父","姨婆母","姨婆母"});

        relationTable.put("岳父",new String[]{"太岳父","太岳母","","岳母","大舅子,小舅子","大姨子,小姨子","伯岳","叔岳","姑岳母","姑岳母"});
        relationTable.put("岳母",new String[]{"外太岳父","外太岳母","岳父","","大舅子,小舅子","大姨子,小姨子","舅岳父","舅岳父","姨岳母","姨岳母"});

        relationTable.put("大舅子",new String[]{"岳父","岳母","","舅嫂","内侄","内侄女","大舅子","大舅子,小舅子","大姨子","大姨子,妻子,小姨子"});
        relationTable.put("小舅子",new String[]{"岳父","岳母","","舅弟媳","内侄","内侄女","大舅子,小舅子","小舅子","大姨子,妻子,小姨子","小姨子"});

        relationTable.put("大姨子",new String[]{"岳父","岳母","大姨夫","","内侄","内侄女","大舅子","大舅子,小舅子","大姨子","大姨子,妻子,小姨子"});
        relationTable.put("小姨子",new String[]{"岳父","岳母","小姨夫","","内侄","内侄女","大舅子,小舅子","小舅子","大姨子,妻子,小姨子","小姨子"});

        relationTable.put("儿媳",new String[]{"亲家公","亲家母","儿子","","孙子","孙女","姻侄","姻侄","姻侄女","姻侄女"});
        relationTable.put("孙子",new String[]{"儿子","儿媳","","孙媳","曾孙","曾孙女","孙子","孙子","孙女","孙女"});
        relationTable.put("孙女",new String[]{"儿子","儿媳","孙女婿","","外曾孙","外曾孙女","孙子","孙子","孙女","孙女"});

        relationTable.put("女婿",new String[]{"亲家公","亲家母","","女儿","外孙","外孙女","姻侄","姻侄","姻侄女","姻侄女"});
        relationTable.put("外孙",new String[]{"女婿","女儿","","外孙媳","外曾孙","外曾孙女","外孙","外孙","外孙女","外孙女"});
        relationTable.put("外孙女",new String[]{"女婿","女儿","外孙女婿","","外曾孙","外曾孙女","外孙","外孙","外孙女","外孙女"});

        relationTable.put("嫂子",new String[]{"姻伯父","姻伯母","哥哥","","侄子","侄女","姻兄","姻弟","姻姐","姻妹"});
        relationTable.put("弟妹",new String[]{"姻叔父","姻叔母","弟弟","","侄子","侄女","姻兄","姻弟","姻姐","姻妹"});

        relationTable.put("侄子",new String[]{"哥哥","嫂子","","侄媳","侄孙子","侄孙女","侄子","侄子","侄女","侄女"});
        relationTable.put("侄女",new String[]{"哥哥","嫂子","侄女婿","","外侄孙","外侄孙女","侄子","侄子","侄女","侄女"});

        relationTable.put("姐夫",new String[]{"姻世伯","姻伯母","","姐姐","外甥","外甥女","姻兄","姻弟","姻姐","姻妹"});
        relationTable.put("妹夫",new String[]{"姻世伯","姻伯母","","妹妹","外甥","外甥女","姻兄","姻弟","姻姐","姻妹"});
    }

    /**
     * Only the five listed strings give 0; any other string, including "爷爷" or an unknown term,
     * gives 1.
     */
    public final int genderIndex(String name){ //0 =男 1=女
        return ("爸爸".equals(name) ||
                "丈夫".equals(name) ||
                "儿子".equals(name) ||
                "哥哥".equals(name) ||
                "弟弟".equals(name)) ? 0 : 1;
    }

    /**
     * index must be 0..9, or array indexing throws ArrayIndexOutOfBoundsException.
     */
    public String getTerm(int index) {
        return termKeys[index];
    }

    /**
     * If A is B's termKeys[i], then B is A's primaryLinks[i] when B is male and secondaryLinks[i]
     * when female. Example: index 0 with relationType 0 gives "儿子"; index 2 with relationType 0
     * gives "", which later resolves to no relation.
     */
    public final String getLinkTerm(int index,int relationType) { //0=取男性反向称谓,1=取女性反向称谓
        return  (relationType == 0) ? primaryLinks[index] : secondaryLinks[index];
    }

    /**
     * genderLimit is 0 or 1 as in genderIndex. Trace of "爸爸的儿子" with genderLimit 1: step one gives
     * "爸爸"; step two looks up 爸爸 at column 4, giving "哥哥,我,弟弟". 儿子 is gender 0, which differs from
     * 1, so the result is "哥哥,弟弟".
     */
    public String resolveRelation(String relation, int genderLimit){
        // String.split drops trailing empty pieces, so "爸爸的" is treated as the one term "爸爸".
        String[] members = relation.split( "的" );
        int size = members.length;
        if (size > 3){ //最长支持 3层关系查询
            return "暂只支持3层关系查询";
        }

        String term;  //称谓
        int termIndex;  //称谓索引
        String associations = "我";  //顺序关系集合
        for (int i=0;i<size;i++){
            term = members[i];
            termIndex = indexOfTerm(term);

            if (i==0){  //首个选择是否符合gender限定条件
                // Only the first term is checked: genderLimit 0 rules out 丈夫 and genderLimit 1
                // rules out 妻子.
                if (genderLimit == 0 && termIndex == INDEX_HUSBAND){
                    return "不存在这种关系";
                }
                else if (genderLimit == 1 && termIndex == INDEX_WIFE){
                    return "不存在这种关系";
                }
            }
            //关系扩展，性别不符时剔除自身
            associations = stripSelf(expandTerms(associations, termIndex), term, genderLimit);
            // Reached when a term is not in termKeys (index -1), when a slot is "", or when
            // stripping "我" leaves nothing.
            if("".equals(associations)){
                return "不存在这种关系";
            }
        }
        return associations;
    }

    /**
     * Removing "我" from "哥哥,我,弟弟" leaves "哥哥,,弟弟", so the doubled comma is collapsed to give
     * "哥哥,弟弟".
     */
    public final String stripSelf(String associations, String term, int gender){
        if(associations.contains( "我" ) && genderIndex(term) != gender){
            return associations.replace( "我", "" ).replace( ",,", "," );
        }
        return associations;
    }

    /**
     * Returns -1 for null, empty or unlisted terms; callers treat -1 as no relation.
     */
    public final int indexOfTerm(String term){
        if(TextUtils.isEmpty(term)){
            return -1;
        }
        final int N = termKeys.length;
        for(int i=0;i<N;i++){
            if(term.equals(termKeys[i])){
                return i;
            }
        }
        return -1;
    }

    /**
     * 对集合中每个称谓取出指定索引的关联称谓，去重后以逗号拼接
     * */
    public final String expandTerms(String associations, int index){
        // Example: associations "爸爸,妈妈" with index 4 merges "哥哥,我,弟弟" and "哥哥,我,弟弟" into
        // "哥哥,我,弟弟".
        String result = "";
        if("".equals(associations) || index < 0){
            return result;
        }
        String[] terms = associations.split( "," );
        String [] elements;
        String element;
        for (String term : terms){
            element = lookupTerm(term, index); //取出该称谓在指定索引处的关联称谓
            if(!TextUtils.isEmpty(element)){
                elements = element.split( "," );
                for(String e : elements){
                    // A piece is appended only when result does not already contain it as text, so
                    // repeats across different rows appear once.
                    if(!TextUtils.isEmpty(e) && !result.contains(e)){
                        if(!TextUtils.isEmpty(result)){
                            result += ",";
                        }
                        result += e;
                    }
                }
            }
        }
        return result;
    }

    /**
     * index must be 0..9. Returns "" for an empty term and null for a term with no row;
     * expandTerms skips both through TextUtils.isEmpty.
     */
    public final String lookupTerm(String term, int index){
        if("".equals(term)) {
            return "";
        }
        if(!relationTable.containsKey(term)){
            //不能识别的称谓
            return null;
        }
        String[] relation = relationTable.get(term);
        return relation != null ? relation[index] : "";
    }

    /**
     * gender is the speaker's gender, used for the reverse of the first term. Trace of "爸爸的哥哥"
     * with gender 0: 哥哥 reversed by 爸爸's gender gives 弟弟, and "我" at column 7 is "弟弟". Then 爸爸
     * reversed by gender 0 gives 儿子, and 弟弟 at column 4 is "侄子".
     */
    public String resolveReverse(String relation, int gender){
        String[] members = relation.split( "的" );
        int size = members.length;
        if (size > 3 || size < 0){ //最长支持 3层关系查询
            return "暂只支持3层关系查询";
        }

        // size becomes the index of the last term, and the loop walks from the last term back to
        // the first.
        size--;
        // Every step strips "我" against the last term's gender, not the current one.
        int lastGender = genderIndex( members[size] );  //最后一个称谓的性别

        String tmpTerm;
        String associations = "我";  //顺序关系集合
        for (; size >= 0; size--){
            //按前一个称谓的性别取反向称谓，首个称谓使用传入的性别
            int termIndex = indexOfTerm( members[size] );
            if (termIndex < 0){
                return "不存在这种关系";
            }
            // The reverse term's gender comes from the term before it in the phrase. For example,
            // "丈夫" alone with gender 0 yields "", whose index -1 empties the set.
            tmpTerm = getLinkTerm( termIndex, size > 0 ? genderIndex( members[size-1] ) : gender );

            //关系扩展，性别不符时剔除自身
            associations = stripSelf(expandTerms(associations, indexOfTerm( tmpTerm )), tmpTerm, lastGender);

            // An empty set means an unlisted reverse term, an empty slot, or only "我" stripped
            // away.
            if("".equals(associations)){
                return "不存在这种关系";
            }
        }
        return associations;
    }

}
